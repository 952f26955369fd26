package talnetix.secure.authenticator.authy.Guidepackage.Activity;

// SKELETON: to be written in full
public class GuideTalnetixActivity extends androidx.appcompat.app.AppCompatActivity {
}
