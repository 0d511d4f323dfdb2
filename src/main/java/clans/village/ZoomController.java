/*
 * Toggles between a zoomed-out view centred on the village and the stage's normal camera framing,
 * and refreshes the battle field grid after either change.
 */
package clans.village;

public class ZoomController {

    private VillageStage game;
    public boolean active = false;

    public ZoomController( VillageStage villageStage ) {
        game = villageStage;
    }

    public void toggleZoom() {
        active = !active;
        if( active ) {
            System.out.println("Zoom out");
            // Marks the camera busy first so clearTargets keeps the focus targets until update
            // reaches them.
            game.cameraManager.idle = false;
            game.cameraManager.focusOnVillage();
        } else {
            System.out.println("Zoom center");
            game.updateCameraFraming(true);
        }
        game.battleField.updateGrid();
    }

}
