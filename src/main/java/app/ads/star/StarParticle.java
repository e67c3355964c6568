package app.ads.star;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Random;

// One star of StarView: its picture, size and place, and how fast it falls and turns (per second).
public class StarParticle {
    public static final Random random = new Random();
    public Bitmap bitmap;
    public int width;
    public int height;
    public float x;
    public float y;
    public float rotation;
    public float speed;
    public float rotationSpeed;

    // A star of a random size at a random place across the view's width, just above its top.
    public static StarParticle create(int viewWidth, int drawableId, Context context) {
        StarParticle star = new StarParticle();
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), drawableId);
        // The width is 50% up to just under 100% of the picture's. A 40 px picture gives 20 to 39
        // px.
        star.width = (int) (source.getWidth() * (0.5f + random.nextFloat() / 2));
        // The height keeps the picture's aspect ratio in integer maths. A 40x60 picture at width
        // 30 gives 45.
        star.height = star.width * source.getHeight() / source.getWidth();
        star.bitmap = Bitmap.createScaledBitmap(source, star.width, star.height, true);
        // Keeps the whole star inside the view's width. A view narrower than the star gives a
        // negative x.
        star.x = random.nextFloat() * (viewWidth - star.width);
        // Starts fully above the top edge so the star slides in.
        star.y = -star.height;
        star.rotation = random.nextFloat() * 360;
        // 100 to 400 px per second, while rotationSpeed is -90 to 90 degrees per second.
        star.speed = 100 + random.nextFloat() * 300;
        star.rotationSpeed = random.nextFloat() * 180 - 90;
        return star;
    }
}
