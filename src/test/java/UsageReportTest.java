import static org.junit.Assert.*;

import javax.microedition.lcdui.Displayable;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * The report that the start of the main app sends to the user-count server.
 */
public class UsageReportTest
{
    static final String REPORT = "/ApplicationUserCount/setUserDetails?uniqueId=";

    @Test
    public void theStartReportsOnceAndAResumeKeepsTheSlideshow() throws Exception
    {
        FitForLife app = Phone.start();
        assertEquals(REPORT + "111111111111111&platformId=4&applicationId=25", awaitRequest(0));

        // A resume after a pause goes straight back to the main app's canvas
        Displayable canvas = Phone.current(app);
        MIDletAccess access = MIDletBridge.getMIDletAccess(app);
        access.pauseApp();
        access.startApp();
        Thread.sleep(1000);
        assertSame(canvas, Phone.current(app));
        assertEquals(1, Phone.requests.size());

        // This phone has only one of the later IMEI properties
        System.setProperty("com.samsung.imei", "356938035643809");
        assertEquals("356938035643809", new FitForLife.Imeithread(app).getIMEI());
    }

    private String awaitRequest(int index) throws InterruptedException
    {
        for (int i = 0; i < 100 && Phone.requests.size() <= index; i++)
            Thread.sleep(50);
        return Phone.requests.get(index);
    }
}
