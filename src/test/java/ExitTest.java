/*
 * Starts the app in the headless phone, fires the canvas's Exit command and asserts the emulator
 * no longer reports this MIDlet as current.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Displayable;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest
{
    @Test
    public void exitEndsTheApp() throws Exception
    {
        FitForLife app = Phone.start();
        Displayable canvas = Phone.current(app);
        app.commandAction(Phone.command(canvas, "Exit"), canvas);
        // The phone is back at its launcher
        assertNotSame(app, MIDletBridge.getCurrentMIDlet());
    }
}
