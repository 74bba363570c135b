package scratch;

import static org.junit.Assert.assertNotNull;

import android.content.ContentProviderClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void t() throws Exception {
        ContentProviderClient c = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.quavizo.app.newproject.calvitia.stub.provider01");
        System.out.println("SCRATCH client=" + c + " pn=" + android.app.Application.getProcessName());
        assertNotNull(c);
    }
}
