package talnetix.secure.authenticator.authy;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HarnessTest {
    @Test
    public void master() {
        MasterTalnetixActivity a = Robolectric.buildActivity(MasterTalnetixActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(a.findViewById(R.id.recycler_token_item));
    }
}
