package clans;

import clans.ui.effects.NoiseGenerator;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.DelaunayTriangulator;
import com.badlogic.gdx.math.e;
import com.badlogic.gdx.utils.ShortArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds a vertex graph from a Delaunay triangulation of border and interior points, then wraps it
 * in a Blob that grows or shrinks over it.
 */
public class Soil {
    public static Blob createBlob(int borderVertices, int outerVertices, int maxGrowActions, float maxGrowth, float width, float height) {
        return createBlob(borderVertices, outerVertices, maxGrowActions, maxGrowth, width, height, false);
    }

    /**
     * Triangle indices are shorts, so the total vertex count must fit in a short.
     */
    public static Blob createBlob(int borderVertices, int outerVertices, int maxGrowActions, float maxGrowth, float width, float height, boolean ring) {
        System.currentTimeMillis();

        // Мы сначала создаем граф вершин и ребер, а затем создаем треугольники для него.
        final List<Triangle> triangles = new ArrayList<Triangle>();

        // параметры для бордюров
        double[][] noiseValues = null;
        if (ring) {
            int size = 128;
            noiseValues = NoiseGenerator.generateNoise(size);
            double min = noiseValues[0][0];
            double max = noiseValues[0][0];
            for (int x = 0; x < size; x++) {
                if (noiseValues[x][0] > max) max = noiseValues[x][0];
                if (noiseValues[x][0] < min) min = noiseValues[x][0];
            }
            // normalize to [0, 1]
            for (int x = 0; x < size; x++) {
                // Rescales the first column so the smallest sample becomes 0 and the largest
                // becomes 1.
                noiseValues[x][0] = (noiseValues[x][0] - min) / (max - min);
            }
        }

        // Создаем все точки
        List<Vertex> vertices = new ArrayList<Vertex>();
        if (!ring) {
            // Six points per side, each side starting at its own corner, giving 24 boundary points
            // with every corner used exactly once.
            for (int i = 0; i < 6; i++) {
                vertices.add(new Vertex((float) i / 6 * width, (float) 0.0f * height, maxGrowth, true));
                vertices.add(new Vertex((float) 1.0f * width, (float) i / 6 * height, maxGrowth, true));
                vertices.add(new Vertex((float) (6 - i) / 6 * width, (float) 1.0f * height, maxGrowth, true));
                vertices.add(new Vertex((float) 0.0f * width, (float) (6 - i) / 6 * height, maxGrowth, true));
            }
        } else {
            for (int i = 0; i < 128; i++) {
                float angle = i * 6.2831855f / 128;
                // i * 128f / 128 is i itself, so rim point i reads noise sample i.
                int index = (int) Math.floor(i * 128f / 128);
                // Noise in [0, 1] maps the radius factor to roughly 0.8 to 1.0.
                float length = 0.8f + (float) noiseValues[index][0] * 0.19999999f;
                float a = width / 2;
                float b = height / 2;
                float sin = e.a(angle);
                float cos = e.b(angle);
                // Dividing by the larger of |sin| and |cos| makes the larger of tetta*|sin| and
                // tetta*|cos| exactly 1, so at length 1 a point would touch the edge of the width
                // by height box.
                float tetta = 1f / (Math.abs(sin) > Math.abs(cos) ? Math.abs(sin) : Math.abs(cos));
                vertices.add(new Vertex(a + a * tetta * length * cos, b + tetta * b * length * sin, maxGrowth, true));
            }
        }
        if (!ring) {
            for (int i = 0; i < borderVertices; i++) {
                vertices.add(new Vertex(RandomUtil.nextFloat() * width, RandomUtil.nextFloat() * height, maxGrowth, false));
            }
        } else {
            for (int i = 0; i < borderVertices; i++) {
                // the same random value picks both the angle and the noise sample
                float position = e.a();
                float angle = position * 6.2831855f;
                int index = (int) Math.floor(position * 128f);
                float length = 0.8f + (float) noiseValues[index][0] * 0.19999999f;
                float a = width / 2;
                float b = height / 2;
                float sin = e.a(angle);
                float cos = e.b(angle);
                float tetta = 1f / (Math.abs(sin) > Math.abs(cos) ? Math.abs(sin) : Math.abs(cos));
                float x1 = a * tetta * length;
                float y1 = tetta * b * length;
                float first = e.a();
                float second = e.a();
                // Interior points reuse the rim's angle and radius, pulled in to 0.9 times the
                // larger of two draws.
                float tmp = 0.9f * (second > first ? second : first);
                vertices.add(new Vertex(a + x1 * tmp * cos, b + y1 * tmp * sin, maxGrowth, false));
            }
        }

        // triangulate all points
        DelaunayTriangulator delaunatorInstance = new DelaunayTriangulator();
        // Interleaved x,y pairs, so point i of the triangulation is vertices.get(i).
        float[] pointCoordinates = new float[vertices.size() * 2];
        for (int i = 0; i < vertices.size(); i++) {
            pointCoordinates[i * 2] = vertices.get(i).posX;
            pointCoordinates[i * 2 + 1] = vertices.get(i).posY;
        }
        ShortArray triangleVertices = delaunatorInstance.computeTriangles(pointCoordinates, false);

        // Создаем список ребер, основываясь на данных треугольника
        System.currentTimeMillis();
        for (int triangle = 0; triangle < triangleVertices.size / 3; triangle++) {
            short indexA = triangleVertices.b(triangle * 3);
            short indexB = triangleVertices.b(triangle * 3 + 1);
            short indexC = triangleVertices.b(triangle * 3 + 2);
            Vertex vertexA = vertices.get(indexA);
            Vertex vertexB = vertices.get(indexB);
            Vertex vertexC = vertices.get(indexC);
            // In ring mode, triangles made only of rim points are dropped, so the mesh does not
            // fill the dents between rim points. Neighbor sets collapse edges shared by several
            // triangles.
            if (!(ring && vertexA.boundary && vertexB.boundary && vertexC.boundary)) {
                vertexA.neighbors.add(vertexB);
                vertexA.neighbors.add(vertexC);
                vertexB.neighbors.add(vertexA);
                vertexB.neighbors.add(vertexC);
                vertexC.neighbors.add(vertexA);
                vertexC.neighbors.add(vertexB);
                triangles.add(new Triangle(indexA, indexB, indexC));
            }
        }
        System.currentTimeMillis();
        System.currentTimeMillis();
        // outerVertices becomes the iteration count and maxGrowActions the per-walk growth limit.
        return new Blob(vertices, triangles, outerVertices, maxGrowActions);
    }

    public static class Blob {
        public final List<Vertex> points;
        public final List<Triangle> triangles;
        /**
         * Working list of vertices still in play. Finished vertices are removed, and the list is
         * refilled from points on reset or when the direction changes.
         */
        public final List<Vertex> vertices = new ArrayList<Vertex>();
        public boolean started = false;
        public Boolean result;
        public Boolean finalResult = null;
        public final List<MeshData> meshes = new ArrayList<MeshData>();
        private final int iterations;
        private final int growthLimit;
        public boolean seedOnBoundary;
        private int startIndex;
        private boolean lastState = true;
        private Set<Vertex> active = new HashSet<Vertex>();
        private List<Vertex> neighbors = new ArrayList<Vertex>();
        private Set<Vertex> nowDone = new HashSet<Vertex>();

        public Blob(final List<Vertex> points, final List<Triangle> triangles, int iterations, int growthLimit) {
            this.points = points;
            this.triangles = triangles;
            // Runs before any caller can set seedOnBoundary, so the first start is always picked
            // from all points.
            pickStart();
            this.iterations = iterations;
            this.growthLimit = growthLimit;
            vertices.addAll(points);
        }

        private void checkFinish(boolean treesGrow) {
            if (e.a() < 0.9f) return;
            finalResult = null;
            if (vertices.isEmpty()) {
                finalResult = treesGrow;
                result = treesGrow;
                return;
            }
            if (treesGrow) {
                // After sorting, the last vertex is the least advanced in the current direction.
                // If even it is done, every vertex is done.
                Collections.sort(vertices, descendingGrowth);
            } else {
                Collections.sort(vertices, ascendingGrowth);
            }
            if (vertices.get(vertices.size() - 1).isDone(treesGrow)) {
                finalResult = treesGrow;
                result = treesGrow;
            }
        }

        private void pickStart() {
            int start;
            if (seedOnBoundary) {
                List<Vertex> boundaryVertices = new ArrayList<Vertex>();
                for (Vertex vertex : points) {
                    if (vertex.boundary) {
                        boundaryVertices.add(vertex);
                    }
                }
                // Needs at least one boundary vertex when seedOnBoundary is set.
                Vertex starting = boundaryVertices.get(RandomUtil.nextInt(boundaryVertices.size()));
                start = points.indexOf(starting);
            } else {
                start = RandomUtil.nextInt(points.size());
            }
            startIndex = start;
        }

        public void reset() {
            for (Vertex vertex : points) {
                vertex.growth = 0;
                vertex.locked = false;
            }
            vertices.clear();
            vertices.addAll(points);
            started = false;
            result = null;
            finalResult = null;
            pickStart();
            meshes.clear();
        }

        public void expand(boolean treesGrow, float speedCoefficient, Float growSpeed) {
            // Step size is capped at 0.05 per advance.
            if (speedCoefficient > 0.05f) speedCoefficient = 0.05f;
            // The first call after construction or reset only marks the blob started and grows
            // nothing.
            if (!started) {
                started = true;
                result = null;
                return;
            }
            if (finalResult != null) {
                // A finished blob stays idle until asked to move in the other direction.
                if (finalResult == treesGrow) return;
                finalResult = null;
                started = false;
                vertices.clear();
                vertices.addAll(points);
            }
            // On a direction change, all locks are cleared and every vertex is back in play.
            if (lastState != treesGrow) {
                for (Vertex point : points) {
                    point.unlock();
                }
                vertices.clear();
                vertices.addAll(points);
                lastState = treesGrow;
            }
            // Locking the start vertex each call keeps it growable even at zero growth.
            points.get(startIndex).lock();
            int touchCount;
            for (int i = 0; i < iterations; i++) {
                if (finalResult != null) return; // checkFinish may have finished the blob on the previous iteration
                checkFinish(treesGrow);
                Vertex touched = null;
                for (Vertex vertex : vertices) {
                    if (vertex.canGrow(treesGrow)) {
                        touched = vertex;
                        break;
                    }
                }
                if (touched == null) {
                    finalResult = treesGrow;
                    result = treesGrow;
                    return;
                }
                // random walk through not yet visited neighbors, advancing each visited vertex
                active.clear();
                touchCount = 0;
                // Ends when the walk runs out of unvisited neighbors or reaches growthLimit.
                // touchCount only counts advances that left the vertex unfinished. The loop runs
                // at least once even if growthLimit is 0. It always terminates, because every step
                // adds a new vertex to active.
                do {
                    active.add(touched);
                    neighbors.clear();
                    neighbors.addAll(touched.neighbors);
                    neighbors.removeAll(active);
                    if (touched.advance(treesGrow, speedCoefficient)) {
                        touchCount++;
                    } else {
                        vertices.remove(touched);
                    }
                    // Locking the neighbors lets growth spread from this vertex to them.
                    for (Vertex neighbor : touched.neighbors) {
                        neighbor.lock();
                    }
                    if (neighbors.isEmpty()) break;
                    touched = neighbors.get(RandomUtil.nextInt(neighbors.size()));
                } while (touchCount < growthLimit);
            }
            if (growSpeed != null) {
                // extra pass over all growable vertices, scaled by growSpeed and the remaining growth
                nowDone.clear();
                // Finished vertices are collected in nowDone and removed afterwards, so vertices
                // is not changed while it is being iterated.
                for (Vertex current : vertices) {
                    if (!current.canGrow(treesGrow)) continue;
                    // Example: growth 0.5 of 1, coefficient 0.05, growSpeed 1 and 4 iterations
                    // give 0.5 * 0.05 * 4 = 0.1.
                    float speed = (1f - (current.growth / current.maxGrowth)) * speedCoefficient * growSpeed * iterations;
                    if (!current.advance(treesGrow, speed)) {
                        nowDone.add(current);
                        for (Vertex neighbor : current.neighbors) {
                            neighbor.lock();
                        }
                    }
                }
                vertices.removeAll(nowDone);
            }
        }
    }

    public static class Vertex {
        public final Set<Vertex> neighbors = new HashSet<Vertex>();
        public final float posX;
        public final float posY;
        public final float maxGrowth;
        private float growth;
        private Float cachedScaledA;
        private Float cachedScaledB;
        private boolean locked = false;
        /**
         * Reused for every computeColor call on this vertex.
         */
        private Color color = Color.a.d();
        private boolean boundary;

        public Vertex(float posX, float posY, float maxGrowth, boolean boundary) {
            this.posX = posX;
            this.posY = posY;
            this.maxGrowth = maxGrowth;
            this.boundary = boundary;
        }

        public float getProgress() {
            return growth / maxGrowth;
        }

        /**
         * The first result is cached, and later calls ignore their width and scale.
         */
        public float getScaledA(float width, float scale) {
            if (cachedScaledA == null) {
                cachedScaledA = posX / width * scale;
            }
            return cachedScaledA;
        }

        public float getScaledB(float height, float scale) {
            if (cachedScaledB == null) {
                cachedScaledB = posY / height * scale;
            }
            return cachedScaledB;
        }

        public float computeColor(Color treeColor, Color groveColor, Color baseColor) {
            float offset = getProgress();
            Color colorA = baseColor;
            if (boundary && groveColor != null) {
                color.I = groveColor.I;
                color.J = groveColor.J;
                color.K = groveColor.K;
                // Boundary vertices with a grove color keep its RGB and fade in with progress.
                color.L = offset * groveColor.L;
            } else {
                Color colorB = treeColor;
                if (colorB != null) {
                    // Tint moves toward white as progress squared. For example, progress 0.5 and
                    // red 0.2 give 0.2 + 0.8 * 0.25 = 0.4, multiplied by the base red.
                    float target = offset * offset;
                    color.I = (colorB.I + (1f - colorB.I) * (target)) * colorA.I;
                    color.J = (colorB.J + (1f - colorB.J) * (target)) * colorA.J;
                    color.K = (colorB.K + (1f - colorB.K) * (target)) * colorA.K;
                } else {
                    color.I = colorA.I;
                    color.J = colorA.J;
                    color.K = colorA.K;
                }
                color.L = colorA.L * offset;
            }
            return color.toFloatBits();
        }

        public boolean isDone(boolean grow) {
            if (grow) {
                // Exact equality works because advance clamps growth to exactly maxGrowth or 0.
                return growth == maxGrowth;
            }
            return growth == 0f;
        }

        /**
         * Returns true while growth has not yet reached the limit in the given direction.
         */
        public boolean advance(boolean grow, float speedCoefficient) {
            if (grow) {
                if (growth < maxGrowth) {
                    growth += speedCoefficient;
                    if (growth > maxGrowth) growth = maxGrowth;
                }
                return growth < maxGrowth;
            } else {
                if (growth > 0) {
                    growth -= speedCoefficient;
                    if (growth < 0) growth = 0f;
                }
                return growth > 0;
            }
        }

        public void lock() {
            this.locked = true;
        }

        public boolean canGrow(boolean grow) {
            if (grow) {
                // Same as (locked or growth > 0) and growth != maxGrowth. Shrinking mirrors this:
                // (locked or growth < maxGrowth) and growth != 0.
                return !(!locked && !(growth > 0f) || growth == maxGrowth);
            } else {
                return !(!locked && !(growth < maxGrowth) || growth == 0f);
            }
        }

        public void unlock() {
            this.locked = false;
        }
    }

    public static class Triangle {
        public final short indexA;
        public final short indexB;
        public final short indexC;

        public Triangle(short indexA, short indexB, short indexC) {
            this.indexA = indexA;
            this.indexB = indexB;
            this.indexC = indexC;
        }
    }

    public static class MeshData {
        public final float[] vertices;
        public final short[] indices;
        public final List<Vertex> points;

        public MeshData(float[] vertices, short[] indices, List<Vertex> points) {
            this.vertices = vertices;
            this.indices = indices;
            this.points = points;
        }
    }

    public static final Comparator<Vertex> descendingGrowth = new Comparator<Vertex>() {
        @Override
        public int compare(Vertex o1, Vertex o2) {
            return Float.valueOf(o2.growth).compareTo(Float.valueOf(o1.growth));
        }
    };

    public static final Comparator<Vertex> ascendingGrowth = new Comparator<Vertex>() {
        @Override
        public int compare(Vertex o1, Vertex o2) {
            return Float.valueOf(o1.growth).compareTo(Float.valueOf(o2.growth));
        }
    };
}
