/*
 * Single-method callback interface; implementers react whenever onCloseDlg is invoked.
 */
package labs.ninthspace.happy.idiom.agreement;

public interface ICloseDlgListener {
    void onCloseDlg();
}
