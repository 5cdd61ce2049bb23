/*
 * Wraps the App lifecycle with a start-up counter check and an optional one-minute watcher thread.
 * The constructor reads settings.a_4 to decide whether the watcher may run. startApp either shows
 * a g screen set up with 13, or calls the parent start and launches the watcher. After 60000 ms
 * the watcher pauses the app and shows a g screen set up with 6. handleResult then reads
 * screen.b_2 to resume or exit, relying on the screen and the previous display that showScreen
 * stored.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class twig extends App implements Runnable {
   public b settings;

   public g screen;
   public boolean threadEnabled = false;
   public Thread thread;

   public Displayable previous;

   /**
    * Builds the exception's string and discards it, so every caller simply carries on.
    */
   public static void logException(Exception e) {
      e.toString();
   }

   public void run() {
      long time = System.currentTimeMillis();
      Thread currentThread = Thread.currentThread();
      // The loop runs only while this thread is still the one stored in thread.
      while (currentThread == thread) {
         long time2 = System.currentTimeMillis();
         {
            long l2 = 60000;
            // Example: with time at 0, a time2 of 60050 gives 60050 ≥ 60000, so the screen is
            // shown once and run returns.
            if (time2 - time >= l2) {
               pauseApp();
               screen = new g(this, 1, "10002", "16", "1030", true);
               screen.f = "16";
               screen.a((byte) 6);
               showScreen();

               return;
            } else { //not overtime
               try {
                  Thread.sleep(100);
               } catch (Exception e) {
                  logException(e);
               }
            }
         }
      }
   }

   public twig() {
      thread = new Thread(this);
      thread.setPriority(1);

      settings = new b();

      // A value of -1 leaves threadEnabled false and 0 sets it; for 3, a_4 becomes 2 before a() is
      // called, and the thread stays off.
      if (settings.a_4 == -1) {
         return;
      } else if (settings.a_4 == 0) {

         threadEnabled = true;
         return;
      } else {

         settings.a_4--;
         settings.a();
      }

   }

   public final void showScreen() {
      if (screen != null) {
         // handleResult restores this display when b_2 is 1 or 3.
         previous = Display.getDisplay(this).getCurrent();
         Display.getDisplay(this).setCurrent(screen);
         screen.a();
      }

   }

   public final void handleResult() {

      // A b_2 of 1 or 3 resumes, 2 exits, and any other value does nothing.
      if (screen.b_2 == 3 || screen.b_2 == 1) {
         try {
            screen.b();
            Display.getDisplay(this).setCurrent(previous);
            // Calls the parent directly, because this class's startApp would dereference settings,
            // which is already null.
            super.startApp();
            screen = null;
            System.gc();
         } catch (Exception e) {
            e.printStackTrace();
            logException(e);
         }
      } else if (screen.b_2 == 2) {
         screen.b();
         exit();
      }
   }

   @Override
   public void pauseApp() {
      try {
         super.pauseApp();
      } catch (Exception e) {
         logException(e);
      }
   }

   @Override
   public void startApp() {
      try {

         // Returns before the parent start, so the watcher thread is not started on this path.
         if (settings.c_3) {
            settings = null;
            screen = new g(this, 1, "10002", "16", "1030", true);
            screen.f = "16";
            screen.a((byte) 13);
            showScreen();
            System.out.println("needCHeckUseTimes = true");
            return;
         }
         settings = null;
         super.startApp();
         System.out.println("super.startApp()");

         if (threadEnabled) {
            thread.start();
            System.out.println("midThread.start()");
         }

         screen = null;
      } catch (Exception e) {
         logException(e);
      }
   }

   public void destroyApp(boolean unconditional) {
   }

   public final void exit() {
      destroyApp(false);
      notifyDestroyed();
   }

}
