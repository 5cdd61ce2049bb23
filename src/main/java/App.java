/*
 * Abstract MIDlet base that creates a single form titled "twig" on first start only and shows it
 * on every start.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public abstract class App extends MIDlet {
   public Form main;

   public void startApp() {
      if (main == null) {
         main = new Form("twig");
      }
      Display.getDisplay(this).setCurrent(main);
   }

   public void pauseApp() {
   }
}
