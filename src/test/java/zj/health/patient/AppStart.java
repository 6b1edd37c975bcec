/*
 * Builds HomeActivity with native graphics and waits until the banner pager has pages and one dot
 * per page. It then draws the decor view into an ARGB bitmap, writes that out as a PNG, and prints
 * the banner count, the header text and every visible non-empty text view.
 */
package zj.health.patient;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrelor.rubik.jiashan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import zj.health.patient.activitys.HomeActivity;

/**
 * The README's start: the launcher activity against the stand-in server, its home screen saved
 * as target/home.png and what it shows printed. Not part of the test run (see pom.xml).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ServerTest {

	@Test
	public void start() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ViewPager pager = home.findViewById(R.id.pager);
		// Waiting for the dot count to match the page count ensures the dot row has been rebuilt
		// after the server's pages arrived.
		waitUntil(() -> pager.getAdapter().getCount() > 0 && ((ViewGroup) home.findViewById(R.id.dots)).getChildCount()
				== pager.getAdapter().getCount());
		// The real sleep gives threads off the main looper time to post their results, and idleFor
		// then advances the main looper by 100 ms so those posts run before drawing.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View screen = home.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/home.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("home screen saved as " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x"
				+ bitmap.getHeight() + ")");
		System.out.println("banner pages: " + pager.getAdapter().getCount() + ", showing: "
				+ ((TextView) home.findViewById(R.id.home_header_text)).getText());
		print(screen);
	}

	/**
	 * Walks the tree depth first. Only leaf TextViews that are shown and non-empty are printed;
	 * subclasses such as Button count too.
	 */
	private static void print(View view) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
	}
}
