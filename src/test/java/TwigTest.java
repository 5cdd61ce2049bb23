/*
 * Runs twig under a headless MicroEmulator host and checks its main screen, stored launch counter,
 * trial time limit and purchase flow through screen g. launch() saves b's settings before building
 * a fresh twig, and tests run in name order because they share the record store and the hosted
 * MIDlet.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.*;
import org.junit.*;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TwigTest {
   static twig hosted;

   @BeforeClass
   public static void startHost() throws Exception {
      new Thread(() -> Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "twig"})).start();
      // Polls every 100 ms for about 10 s; if another MIDlet is current afterwards, the cast below
      // throws.
      for (int i = 0; i < 100 && !(MIDletBridge.getCurrentMIDlet() instanceof twig); i++) {
         Thread.sleep(100);
      }
      hosted = (twig) MIDletBridge.getCurrentMIDlet();
   }

   // Waits up to ms for the expected displayable (or one of the expected class), returns the current one.
   static Displayable shown(twig app, Object expected, long ms) throws Exception {
      Displayable d = null;
      for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(50)) {
         d = Display.getDisplay(app).getCurrent();
         // Matching by class lets a caller wait for any g without holding the instance.
         if (d != null && (d == expected || d.getClass() == expected)) {
            break;
         }
      }
      return d;
   }

   static twig launch(int count, boolean check) {
      b settings = new b();
      settings.a_4 = count;
      settings.c_3 = check;
      settings.a();
      return new twig();
   }

   @Test
   public void job1LaunchShowsMainScreen() throws Exception {
      assertNotNull(hosted.main);
      assertSame(hosted.main, shown(hosted, hosted.main, 5000));
   }

   @Test
   public void job2LaunchCounter() {
      // The tests expect a stored count of 2 to drop to 1 and -1 to stay -1, both with the thread
      // off; only 0 enables it.
      assertFalse(launch(2, false).threadEnabled);
      assertEquals(1, new b().a_4);
      assertFalse(launch(-1, false).threadEnabled);
      assertEquals(-1, new b().a_4);
      assertTrue(launch(0, false).threadEnabled);
   }

   @Test
   public void job3TrialTimeLimit() throws Exception {
      twig app = launch(0, false);
      long start = System.currentTimeMillis();
      app.startApp();
      assertSame(g.class, shown(app, g.class, 70000).getClass());
      // The g screen must not appear before about a minute has passed, allowing 1 s of slack.
      assertTrue(System.currentTimeMillis() - start >= 59000);
   }

   @Test
   public void job4StartupPurchaseCheck() throws Exception {
      twig app = launch(-1, true);
      app.startApp();
      assertSame(app.screen, shown(app, g.class, 5000));
      assertNull(app.main);
   }

   @Test
   public void job5HandleResult() throws Exception {
      twig app = launch(-1, true);
      app.startApp();
      g screen = app.screen;
      assertSame(screen, shown(app, screen, 5000));
      screen.commandAction(new Command("Buy", Command.OK, 1), screen);
      assertEquals(0, screen.b_2);
      // After an unpaid result the main form must not appear, so the screen stays current.
      assertSame(screen, shown(app, app.main, 1000));
      screen.b_2 = 1;
      app.handleResult();
      assertSame(app.main, shown(app, app.main, 5000));
      assertNull(app.screen);

      app.screen = screen;
      assertTrue(MIDletBridge.getCurrentMIDlet() instanceof twig);
      // Exit sets b_2 to 2, and the test expects that result to end the MIDlet.
      screen.commandAction(screen.exit, screen);
      assertFalse(MIDletBridge.getCurrentMIDlet() instanceof twig);
   }
}
