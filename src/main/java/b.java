/*
 * Keeps two settings, an int defaulting to 3 and a boolean, in record 1 of record store "twig";
 * the constructor loads them and a() saves them.
 */
import javax.microedition.rms.RecordStore;

public class b {
   public int a_4 = 3;
   public boolean c_3;

   public b() {
      try {
         RecordStore store = RecordStore.openRecordStore("twig", true);
         if (store.getNumRecords() > 0) {
            byte[] data = store.getRecord(1);
            a_4 = data[0];
            c_3 = data[1] != 0;
         }
         store.closeRecordStore();
      } catch (Exception e) {
         twig.logException(e);
      }
   }

   public void a() {
      try {
         RecordStore store = RecordStore.openRecordStore("twig", true);
         // Each value takes one byte, so the int survives only within -128..127; reading
         // sign-extends, so -1 round-trips.
         byte[] data = {(byte) a_4, (byte) (c_3 ? 1 : 0)};
         if (store.getNumRecords() > 0) {
            store.setRecord(1, data, 0, 2);
         } else {
            store.addRecord(data, 0, 2);
         }
         store.closeRecordStore();
      } catch (Exception e) {
         twig.logException(e);
      }
   }
}
