package clans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SoilTest {

    @Test
    public void blobMeshTriangulatesEveryPoint() {
        Soil.Blob blob = Soil.createBlob(10, 5, 3, 1f, 100, 100);

        // 24 points on the square's border and 10 inside: a triangulation has 2n - h - 2 triangles
        assertEquals(34, blob.points.size());
        assertEquals(2 * 34 - 24 - 2, blob.triangles.size());
        for (Soil.Vertex v : blob.points) {
            assertTrue(v.neighbors.size() >= 2);
        }
    }
}
