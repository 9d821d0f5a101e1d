import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * The report that each start of the main app sends to the user-count server.
 */
public class UsageReportTest
{
    static final String REPORT = "/ApplicationUserCount/setUserDetails?uniqueId=";

    @Test
    public void eachStartReportsThePhonesIMEIOrElseTheFallback() throws Exception
    {
        FitForLife app = Phone.start();
        assertEquals(REPORT + "111111111111111&platformId=4&applicationId=25", awaitRequest(0));

        // A resume after a pause goes straight to the main app, which reports again; this phone
        // has only one of the later IMEI properties
        System.setProperty("com.samsung.imei", "356938035643809");
        FitForLife.CanvasKey canvas = (FitForLife.CanvasKey) Phone.current(app);
        MIDletAccess access = MIDletBridge.getMIDletAccess(app);
        access.pauseApp();
        access.startApp();
        assertTrue(Phone.awaitOther(app, canvas) instanceof FitForLife.CanvasKey);
        assertEquals(REPORT + "356938035643809&platformId=4&applicationId=25", awaitRequest(1));
    }

    private String awaitRequest(int index) throws InterruptedException
    {
        for (int i = 0; i < 100 && Phone.requests.size() <= index; i++)
            Thread.sleep(50);
        return Phone.requests.get(index);
    }
}
