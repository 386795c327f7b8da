/*
 * Asks for confirmation when a window is being closed, and ends the whole program only when the
 * user answers yes.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

public class Controleur extends WindowAdapter {
    @Override
    public void windowClosing(WindowEvent e){
        int choix = JOptionPane.showConfirmDialog(null, "Êtes-vous sûr de vouloir fermer cette fenêtre ?");
        // Ne ferme que si l'utilisateur confirme
        if (choix == JOptionPane.YES_OPTION) {
            System.exit(0);
        }
    }
}
