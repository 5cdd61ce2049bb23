// Stand-in for the SMS billing service's purchase screen: it charges nothing and answers unpaid.
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class g extends Form implements CommandListener {
   public String f;
   public int b_2;
   private final twig midlet;
   final Command exit = new Command("Exit", Command.EXIT, 1);

   public g(twig midlet, int i, String s, String s2, String s3, boolean z) {
      super("Purchase");
      this.midlet = midlet;
      addCommand(new Command("Buy", Command.OK, 1));
      addCommand(exit);
      setCommandListener(this);
   }

   public void a(byte mode) {
      append(mode == 6 ? "The trial time is over." : "Buy the full version?");
   }

   public void a() {
   }

   public void b() {
   }

   public void commandAction(Command c, Displayable d) {
      if (c == exit) {
         b_2 = 2;
      } else {
         b_2 = 0;
         append("Nothing was paid.");
      }
      midlet.handleResult();
   }
}
