/*
 * Builds and shows a centred 500-by-500 frame with five buttons on a three-by-three GridBagLayout
 * grid. Buttons 1 to 4 each span two cells around the single-cell button 5 in the middle. The
 * frame ignores the close button by itself and relies on a Controleur window listener to confirm
 * before exiting.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JFrame;

public class Vue extends JFrame {

    private JButton un;
    private JButton deux;
    private JButton trois;
    private JButton quatre;
    private JButton cinq;
    private Controleur controleur;

    public Vue() {

        super("Boutons");

        // Définir les dimensions de la fenêtre
        setSize(500, 500);

        // Centrer la fenêtre à l'écran
        setLocationRelativeTo(null);

        // Définir le comportement de fermeture de la fenêtre
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        setLayout(new GridBagLayout());

        un = new JButton("1");

        deux = new JButton("2");

        trois = new JButton("3");

        quatre = new JButton("4");

        cinq = new JButton("5");

        // This instance is used only as the frame's window listener below. Without it,
        // DO_NOTHING_ON_CLOSE would leave the close button with no effect.
        controleur = new Controleur();

        // Contraintes pour le bouton "un"
        GridBagConstraints gbc_un = new GridBagConstraints();
        gbc_un.gridx = 0;
        gbc_un.gridy = 0;
        // Covers columns 0 and 1 of row 0, which is the top edge of the ring around button 5.
        gbc_un.gridwidth = 2;
        gbc_un.gridheight = 1;
        gbc_un.fill = GridBagConstraints.BOTH;
        gbc_un.anchor = GridBagConstraints.CENTER;
        // Every button gets the same weights, so extra space is shared evenly. With fill BOTH, the
        // buttons grow with the window.
        gbc_un.weightx = 1.0;
        gbc_un.weighty = 1.0;

        add(un, gbc_un);

        // Contraintes pour le bouton "deux"
        GridBagConstraints gbc_deux = new GridBagConstraints();
        gbc_deux.gridx = 2;
        gbc_deux.gridy = 0;
        gbc_deux.gridwidth = 1;
        // Covers rows 0 and 1 of column 2, which is the right edge.
        gbc_deux.gridheight = 2;
        gbc_deux.fill = GridBagConstraints.BOTH;
        gbc_deux.anchor = GridBagConstraints.CENTER;
        gbc_deux.weightx = 1.0;
        gbc_deux.weighty = 1.0;

        add(deux, gbc_deux);

        // Contraintes pour le bouton "trois"
        GridBagConstraints gbc_trois = new GridBagConstraints();
        gbc_trois.gridx = 1;
        gbc_trois.gridy = 2;
        // Covers columns 1 and 2 of row 2, which is the bottom edge.
        gbc_trois.gridwidth = 2;
        gbc_trois.gridheight = 1;
        gbc_trois.fill = GridBagConstraints.BOTH;
        gbc_trois.anchor = GridBagConstraints.CENTER;
        gbc_trois.weightx = 1.0;
        gbc_trois.weighty = 1.0;

        add(trois, gbc_trois);

        // Contraintes pour le bouton "quatre"
        GridBagConstraints gbc_quatre = new GridBagConstraints();
        gbc_quatre.gridx = 0;
        gbc_quatre.gridy = 1;
        gbc_quatre.gridwidth = 1;
        // Covers rows 1 and 2 of column 0, which is the left edge.
        gbc_quatre.gridheight = 2;
        gbc_quatre.fill = GridBagConstraints.BOTH;
        gbc_quatre.anchor = GridBagConstraints.CENTER;
        gbc_quatre.weightx = 1.0;
        gbc_quatre.weighty = 1.0;

        add(quatre, gbc_quatre);

        // Contraintes pour le bouton "cinq"
        GridBagConstraints gbc_cinq = new GridBagConstraints();
        // Cell (1,1) is the only one the four spanning buttons leave free.
        gbc_cinq.gridx = 1;
        gbc_cinq.gridy = 1;
        gbc_cinq.gridwidth = 1;
        gbc_cinq.gridheight = 1;
        gbc_cinq.fill = GridBagConstraints.BOTH;
        gbc_cinq.anchor = GridBagConstraints.CENTER;
        gbc_cinq.weightx = 1.0;
        gbc_cinq.weighty = 1.0;

        add(cinq, gbc_cinq);

        // Ajouter le listener pour le bouton de fermeture de la fenêtre
        this.addWindowListener(controleur);

        // Rendre la fenêtre visible
        setVisible(true);


    }
}
