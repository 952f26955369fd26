package talnetix.secure.authenticator.authy.GalleryActivity;

// SKELETON: to be written in full
public class ScreenGallery extends androidx.appcompat.app.AppCompatActivity {
}
