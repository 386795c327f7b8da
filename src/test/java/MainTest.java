/*
 * The program's two jobs, started as Main starts them, on a real display (Xvfb).
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class MainTest {

    /**
     * Disposes every frame after each test, so that start in the next test finds only the frame
     * shown by its own call to Main.main.
     */
    @After
    public void fermer() {
        for (Frame f : Frame.getFrames()) {
            f.dispose();
        }
    }

    @Test
    public void mainShowsCentredFrameWithFiveButtonsInAPinwheel() throws Exception {
        JFrame vue = start();
        assertEquals(new Dimension(500, 500), vue.getSize());
        Point centre = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
        // The frame is 500 by 500, so its centre is its corner plus 250 on each axis. This is
        // compared with the screen centre to within one pixel: for a centre x of 960, any getX
        // from 709 to 711 passes.
        assertEquals(centre.x, vue.getX() + 250, 1);
        assertEquals(centre.y, vue.getY() + 250, 1);
        // With DO_NOTHING_ON_CLOSE the close button does not hide the frame by itself, which the
        // closing test relies on.
        assertEquals(JFrame.DO_NOTHING_ON_CLOSE, vue.getDefaultCloseOperation());

        Map<String, Rectangle> b = new HashMap<>();
        // Every child of the content pane is cast to JButton and keyed by its label, so two
        // buttons with the same label would collapse into one entry.
        for (Component c : vue.getContentPane().getComponents()) {
            b.put(((JButton) c).getText(), c.getBounds());
        }
        assertEquals(5, b.size());
        // Equal weights and fill BOTH: each cell is a third of the pane, to the pixel or two that
        // GridBagLayout leaves around the grid.
        int w = vue.getContentPane().getWidth(), h = vue.getContentPane().getHeight();
        Rectangle cinq = b.get("5");
        // Button 5 fixes the four inner grid lines, and the other buttons are checked against
        // them.
        int x1 = cinq.x, x2 = x1 + cinq.width, y1 = cinq.y, y2 = y1 + cinq.height;
        assertEquals(w / 3.0, x1, 2);
        assertEquals(w * 2 / 3.0, x2, 2);
        assertEquals(h / 3.0, y1, 2);
        assertEquals(h * 2 / 3.0, y2, 2);
        Rectangle un = b.get("1"), deux = b.get("2"), trois = b.get("3");
        // The outer right and bottom edges come from buttons 2 and 3. Button 1 spans the top two
        // cells from the left, 2 the top two on the right, 3 the bottom two on the right, and 4
        // the bottom two on the left.
        int x3 = deux.x + deux.width, y3 = trois.y + trois.height;
        assertEquals(new Rectangle(un.x, un.y, x2 - un.x, y1 - un.y), un);
        assertEquals(new Rectangle(x2, un.y, x3 - x2, y2 - un.y), deux);
        assertEquals(new Rectangle(x1, y2, x3 - x1, y3 - y2), trois);
        assertEquals(new Rectangle(un.x, y1, x1 - un.x, y3 - y1), b.get("4"));
    }

    @Test
    public void closingAsksFirstAndExitsOnlyOnYes() throws Exception {
        JFrame vue = start();
        Integer[] sortie = new Integer[1];
        // The empty checkPermission leaves every other action allowed, including resetting the
        // manager in the finally block, so only exit is intercepted.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            // Records the exit and stops it; the event thread prints the exception.
            @Override
            public void checkExit(int status) {
                sortie[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // No must record no exit and leave the frame showing; Yes must reach exit with status
            // 0.
            answer(vue, 1); // No
            assertNull(sortie[0]);
            assertTrue(vue.isShowing());
            answer(vue, 0); // Yes
            assertEquals(Integer.valueOf(0), sortie[0]);
        } finally {
            System.setSecurityManager(null);
        }
    }

    private static JFrame start() {
        Main.main(new String[0]);
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && "Boutons".equals(f.getTitle())) {
                return (JFrame) f;
            }
        }
        throw new AssertionError("no frame titled Boutons is shown");
    }

    /** Sends what the close button sends, then presses button n (Yes, No, Cancel) of the dialog. */
    private static void answer(JFrame vue, int n) throws Exception {
        // Posting WINDOW_CLOSING to the system queue has the window's listener handle it on the
        // event thread, as a click on the close button would.
        Toolkit.getDefaultToolkit().getSystemEventQueue()
                .postEvent(new WindowEvent(vue, WindowEvent.WINDOW_CLOSING));
        JDialog dialogue = null;
        // Polls up to 100 times at 50 ms intervals, about five seconds, because the dialog is
        // opened on the event thread rather than on this one.
        for (int i = 0; i < 100 && dialogue == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    dialogue = (JDialog) w;
                }
            }
        }
        assertNotNull("no confirm dialog is shown", dialogue);
        JOptionPane pane = (JOptionPane) dialogue.getContentPane().getComponent(0);
        assertEquals("Êtes-vous sûr de vouloir fermer cette fenêtre ?", pane.getMessage());
        // The option pane's last child is taken as its row of buttons, indexed in Yes, No, Cancel
        // order.
        Container boutons = (Container) pane.getComponent(pane.getComponentCount() - 1);
        SwingUtilities.invokeAndWait(((JButton) boutons.getComponent(n))::doClick);
        // Runs once the dialog's loop has ended and windowClosing has returned.
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(dialogue.isShowing());
    }
}
