import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.sun.net.httpserver.HttpServer;

/**
 * Starts FitForLife in MicroEmulator's headless phone, as the README's start does in its window,
 * with an HTTP peer on 127.0.0.1 that the usage report is pointed at.
 */
class Phone
{
    /** The request URIs that reached the HTTP peer. */
    static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    static FitForLife start() throws Exception
    {
        HttpServer peer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        peer.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            byte answer[] = "1".getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        peer.start();
        System.setProperty("usercount.server", "127.0.0.1:" + peer.getAddress().getPort());
        Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
                "--impl", "org.microemu.cldc.file.FileSystem", "FitForLife" });
        FitForLife app = (FitForLife) MIDletBridge.getCurrentMIDlet();
        for (int i = 0; i < 100 && !(current(app) instanceof FitForLife.CanvasKey); i++)
            Thread.sleep(50);
        return app;
    }

    static Displayable current(FitForLife app)
    {
        return Display.getDisplay(app).getCurrent();
    }

    /** Waits for the phone to show another screen than that one, and returns what it shows. */
    static Displayable awaitOther(FitForLife app, Displayable screen) throws InterruptedException
    {
        for (int i = 0; i < 100 && current(app) == screen; i++)
            Thread.sleep(50);
        return current(app);
    }

    /** The command of that label that the screen shows. */
    static Command command(Displayable screen, String label) throws Exception
    {
        for (Object command : commands(screen))
            if (((Command) command).getLabel().equals(label))
                return (Command) command;
        throw new AssertionError("no command " + label);
    }

    static Vector<?> commands(Displayable screen) throws Exception
    {
        java.lang.reflect.Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        return (Vector<?>) getCommands.invoke(screen);
    }

    /** Waits for the slideshow to move on, and returns the slide it moved from. */
    static int awaitTick(FitForLife app) throws InterruptedException
    {
        int from = app.imageIndex;
        for (int i = 0; i < 120 && app.imageIndex == from; i++)
            Thread.sleep(50);
        return from;
    }
}
