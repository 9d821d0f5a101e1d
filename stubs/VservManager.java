/*
 * Stand-in for the Vserv ad service's VservManager. The ad service is not rebuilt here: this
 * class shows no ad, it only hands the phone over the way the service does once an ad ends.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class VservManager
{
    /**
     * Set once the start ad has ended; from then on the app's startApp runs the main app.
     */
    static boolean startMainApp;
    private final FitForLife app;

    public VservManager(MIDlet midlet, Hashtable config)
    {
        app = (FitForLife) midlet;
    }

    /**
     * Shows no start ad and hands over to the main app at once.
     */
    public void showAtStart() throws MIDletStateChangeException
    {
        startMainApp = true;
        app.constructorMainApp();
        app.startMainApp();
    }

    /**
     * Shows no end ad and ends the app.
     */
    public void showAtEnd()
    {
        try
        {
            app.destroyMainApp(true);
        }
        catch (MIDletStateChangeException e)
        {
            e.printStackTrace();
        }
        app.notifyDestroyed();
    }
}
