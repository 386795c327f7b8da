/**
 * Entry point: building a Vue shows the window and installs its close handler.
 */
public class Main {
    public static void main(String[] args) {
        // Crée un objet Vue et l'affiche
        new Vue();

        // Crée un objet Controleur, non rattaché à une fenêtre
        new Controleur();

    }
}
