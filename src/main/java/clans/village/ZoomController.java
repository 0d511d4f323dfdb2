package clans.village;

public class ZoomController {

    private VillageStage game;
    public boolean zoomedOut = false;

    public ZoomController( VillageStage villageStage ) {
        game = villageStage;
    }

    /**
     * Zooming out clears idle so clearTargets cannot drop the new targets. battleField is told on
     * both toggles.
     */
    public void toggleZoom() {
        zoomedOut = !zoomedOut;
        if( zoomedOut ) {
            System.out.println("Zoom out");
            game.cameraManager.idle = false;
            game.cameraManager.focusOnVillage();
        } else {
            System.out.println("Zoom center");
            game.updateCameraFraming(true);
        }
        game.battleField.onZoomToggled();
    }

}
