package talnetix.secure.authenticator.authy.Guidepackage.Activity;

// SKELETON: to be written in full
public class SocialTalnetixActivity extends androidx.appcompat.app.AppCompatActivity {
}
