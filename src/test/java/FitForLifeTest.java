/*
 * Drives one FitForLife, started once for the whole class, through its canvas commands, article
 * forms, Save, timer and keys, reading and setting the app's fields directly. All tests share the
 * app and its canvas, and those that check slides first wait for a tick to get nearly five seconds
 * before the next change.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The slideshow canvas, its article screens and Save, on one running FitForLife.
 */
public class FitForLifeTest
{
    static FitForLife app;
    static FitForLife.CanvasKey canvas;
    /** The phone's first file-system root, c/ */
    static Path root = Paths.get(System.getProperty("user.home"), ".microemulator", "filesystem", "c");

    @BeforeClass
    public static void start() throws Exception
    {
        app = Phone.start();
        // Phone.start polls up to 100 × 50 ms for a CanvasKey; if none came, this cast fails.
        canvas = (FitForLife.CanvasKey) Phone.current(app);
    }

    @Test
    public void startShowsTheSlideshowWithItsCommands() throws Exception
    {
        // The VservManager stub sets this in showAtStart before starting the main app, so true
        // shows the start went through it.
        assertTrue(VservManager.startMainApp);
        String labels = "";
        // Phone.commands reads the canvas's command list by reflection; each label gets a trailing
        // comma, hence the one ending the expected string.
        for (Object command : Phone.commands(canvas))
            labels += ((Command) command).getLabel() + ",";
        assertEquals("Fit For Life,Exit,Overcome The Hurdles,Best Moves,Fitness Heroes,Save,", labels);
    }

    @Test
    public void eachArticleOpensAndBackReturnsToTheSlideshow() throws Exception
    {
        // Header, then three images and three texts; Best Moves has a heading, two images and a
        // spacer for each of its six exercises.
        assertArticle("Fit For Life", "FIT FOR LIFE", 7);
        assertArticle("Overcome The Hurdles", "OVERCOME THE HURDLES", 7);
        // One header plus 6 × 4 items makes 25.
        assertArticle("Best Moves", "Best Moves", 25);
        assertArticle("Fitness Heroes", "FITNESS HEROES", 7);
    }

    private void assertArticle(String label, String title, int items) throws Exception
    {
        app.commandAction(Phone.command(canvas, label), canvas);
        // awaitOther polls up to 100 × 50 ms for the canvas to be replaced; anything but a Form
        // fails the cast.
        Form form = (Form) Phone.awaitOther(app, canvas);
        assertEquals(title, form.getTitle());
        assertEquals(items, form.size());
        assertFalse(app.isfirstform);
        app.commandAction(Phone.command(form, "back"), form);
        assertSame(canvas, Phone.awaitOther(app, form));
        assertEquals(0, form.size());
        assertTrue(app.isfirstform);
    }

    @Test
    public void saveWritesTheShownSlideAsPNGToThePhotosFolderOrElseTheFirstRoot() throws Exception
    {
        // The first save runs before fileconn.dir.photos is set, so the file is expected in c/
        // itself.
        assertSaved("");
        Files.createDirectories(root.resolve("photos"));
        System.setProperty("fileconn.dir.photos", "file:///c/photos/");
        assertSaved("photos/");
    }

    private void assertSaved(String folder) throws Exception
    {
        // Saving right after a tick leaves nearly five seconds before imageIndex moves again, so
        // shown still names the slide Save writes.
        Phone.awaitTick(app);
        int shown = app.imageIndex;
        app.commandAction(Phone.command(canvas, "Save"), canvas);
        BufferedImage saved = ImageIO.read(root.resolve(folder + app.fileName + ".png").toFile());
        int width = app.image[shown].getWidth(), height = app.image[shown].getHeight();
        int expected[] = new int[width * height];
        app.image[shown].getRGB(expected, 0, width, 0, 0, width, height);
        // Every ARGB pixel, alpha included, must match the shown image as its getRGB reports it.
        assertArrayEquals(expected, saved.getRGB(0, 0, width, height, null, 0, width));
    }

    @Test
    public void slideshowMovesOnEveryFiveSecondsAndWrapsFrom7To1() throws Exception
    {
        // awaitTick waits up to 120 × 50 ms = 6 s and returns the slide it left.
        int from = Phone.awaitTick(app);
        long start = System.currentTimeMillis();
        // from % 7 + 1 gives the next slide and wraps, e.g. 7 % 7 + 1 = 1, and the splash 0 gives
        // 1.
        assertEquals(from % 7 + 1, app.imageIndex);
        app.imageIndex = 7;
        Phone.awaitTick(app);
        assertEquals(1, app.imageIndex);
        // start is taken just after the first tick, so the second must come more than 4.5 s later,
        // leaving room for the 50 ms polling.
        assertTrue(System.currentTimeMillis() - start > 4500);
    }

    @Test
    public void rightAndLeftKeysMoveAndWrapTheSlides() throws Exception
    {
        Phone.awaitTick(app);
        int right = canvas.getKeyCode(Canvas.RIGHT), left = canvas.getKeyCode(Canvas.LEFT);
        app.imageIndex = 6;
        canvas.keyPressed(right);
        assertEquals(7, app.imageIndex);
        canvas.keyPressed(right);
        assertEquals(1, app.imageIndex);
        canvas.keyPressed(left);
        assertEquals(7, app.imageIndex);
        canvas.keyPressed(left);
        assertEquals(6, app.imageIndex);
        // LEFT on the splash goes to the last slide, as it does from the first
        app.imageIndex = 0;
        canvas.keyPressed(left);
        assertEquals(7, app.imageIndex);
    }
}
