/*
 * Moves the village stage's camera toward an optional pan target and zoom target, and keeps two
 * decaying velocities fed from input readings. panTo and zoomTo set a target and a per-second
 * speed equal to the remaining distance divided by 0.5. update then steps the camera position and
 * cam.m toward those targets each frame, and clears each target and its speed once it is reached.
 * savePosition and restorePosition share the position field with update, and restorePosition reads
 * that field and then leaves it null.
 */
package clans.village;

import clans.ClansGame;
import clans.quest.MapScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.math.Vector3;

public class CameraController {

    private VillageStage game;
    public Vector3 position;
    float panSpeed, zoomSpeed;
    /**
     * Boxed so that null means no target for that axis or for zoom; update tests targetX alone and
     * reads targetY alongside it, so panTo always sets both.
     */
    private Float targetX, targetY, targetZoom;
    /**
     * Each update keeps 95% of the old value and adds 5% of the input reading, so a constant
     * reading r makes the velocity settle near r.
     */
    private Float velocityX = 0f, velocityY = 0f;
    /**
     * ZoomController sets this false before a focus move. update sets it back to true only after
     * every target is cleared, and clearTargets does nothing until then.
     */
    public boolean idle = true;

    public CameraController( VillageStage villageStage ) {
        game = villageStage;
    }

    public void savePosition() {
        position = game.y().b().position.a();
        // Shifts the camera by the velocities scaled by 160/180. For example, velocityY = 9 adds 8
        // to the first component, and velocityX = 9 subtracts 8 from the second.
        game.y().b().position.a(new Vector3(position.a+velocityY*160f/180f, position.b-velocityX*160f/180f, position.c));
        game.y().b().a();
    }

    public void update(float dt) {
        // Caps a frame at 0.05 s of motion, so after a 0.3 s stall the camera advances only one
        // 0.05 s step.
        if( dt > 0.05f ) dt = 0.05f;
        velocityY = 0.95f * velocityY + Gdx.input.d() * 0.05f;
        velocityX = 0.95f * velocityX + Gdx.input.e() * 0.05f;
        j cam = (j)game.y().b();
        position = cam.position.a();
        float moveSpeed = panSpeed * dt;
        float zoomStep = zoomSpeed * dt;
        Float panDistance = null, zoomAmount = null, positionDx = null, positionDy = null;
        if( targetX != null ) {
            positionDx = targetX - position.a;
            positionDy = targetY - position.b;
            panDistance = (float)Math.sqrt(positionDx*positionDx+positionDy*positionDy);
        }
        if( targetZoom != null ) {
            zoomAmount = targetZoom-cam.m;
        }
        // Slow the pan so that it ends together with the zoom
        if( targetZoom != null && targetX != null ) {
            // When both targets are set, the pan step is rescaled to panDistance / timeToZoom so
            // that both finish on the same frame. For example, with panDistance 100, moveSpeed 20
            // (5 frames) and timeToZoom 10 frames, the step becomes 10.
            float timeToMove = panDistance/moveSpeed;
            float timeToZoom = Math.abs(zoomAmount)/zoomStep;
            if( moveSpeed != 0f && timeToMove != 0f && timeToZoom > 0f ) {
                moveSpeed *= timeToMove / timeToZoom;
            }
        }
        if( targetX != null ) {
            // Within one step of the target, the camera snaps exactly onto it instead of
            // overshooting, and the pan target and panSpeed are cleared.
            if (panDistance <= moveSpeed) {
                cam.position.a(new Vector3(targetX, targetY, position.c));
                targetX = null;
                targetY = null;
                panSpeed = 0f;
            } else {
                // Unit direction toward the target times this frame's step.
                float dx = positionDx / panDistance * moveSpeed;
                float dy = positionDy / panDistance * moveSpeed;
                cam.position.a(new Vector3(position.a + dx, position.b + dy, position.c));
            }
        }
        if( targetZoom != null ) {
            // Same snap rule as the pan; otherwise cam.m moves by zoomStep in the direction of the
            // sign of the remaining difference.
            if( Math.abs(zoomAmount) <= zoomStep ) {
                cam.m = targetZoom;
                targetZoom = null;
                zoomSpeed = 0f;
            } else {
                cam.m += Math.signum(zoomAmount) * zoomStep;
            }
        }
        if( !idle && targetZoom == null && targetX == null && targetY == null ) idle = true;
    }

    public void panTo(float x, float y) {
        targetX = x;
        targetY = y;
        position = game.y().b().position.a();
        float dx = targetX-position.a;
        float dy = targetY-position.b;
        float d = (float)Math.sqrt(dx*dx+dy*dy);
        // Speed is chosen so the pan takes about 0.5 s. For example, d = 300 gives 600 per second,
        // which is 30 per 0.05 s frame, so 10 frames.
        panSpeed = d / 0.5f;
    }

    public void focusOn(MapScreen mapScreen) {
        zoomTo(2.4f);
        panTo(
                mapScreen.G() + mapScreen.I() / 2f - 512f,
                mapScreen.H() + mapScreen.J() / 2f
        );
    }

    public void restorePosition() {
        game.y().b().position.a(new Vector3(position.a, position.b, position.c));
        position = null;
    }

    public void zoomTo(float targetZoom) {
        this.targetZoom = targetZoom;
        // Unless enemyAi is active, the target is clamped to [0.4, 1.2], so focusOn's 2.4 and
        // focusOnVillage's 3.6000001 both become 1.2.
        if( !game.enemyAi.active ) {
            if (this.targetZoom > 1.2f) this.targetZoom = 1.2f;
            if (this.targetZoom < 0.4f) this.targetZoom = 0.4f;
        }

        j cam = (j)game.y().b();
        float dz = Math.abs(this.targetZoom-cam.m);
        // Computed after clamping, so the zoom also takes about 0.5 s.
        zoomSpeed = dz / 0.5f;
    }

    public void clearTargets() {
        // Targets are kept while a focus move is running (idle false).
        if( idle ) {
            targetX = null;
            targetY = null;
            targetZoom = null;
        }
    }

    public void focusOnVillage() {
        zoomTo(3.6000001f);
        Tile2 village = ClansGame.getInstance().mediumMap.getVillage().center;
        panTo(village.G()+village.I()/2, village.H()+village.J()/2);
    }

}
