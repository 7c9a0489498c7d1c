package app.root;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RootDetectorTest {

    @Test
    public void cleanDevicePassesAndTestKeysCountAsRooted() throws Exception {
        RootDetector detector = new RootDetector(RuntimeEnvironment.getApplication());
        ShadowBuild.setTags("release-keys");
        assertEquals(1, detector.checkRoot());
        ShadowBuild.setTags("test-keys");
        assertEquals(2, detector.checkRoot());
    }
}
