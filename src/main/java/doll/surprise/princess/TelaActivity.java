/*
 * Lets the user browse a cycle of 43 full-screen drawables named "w1" to "w43" and apply the one
 * on screen as the device wallpaper, with a banner ad and a one-time interstitial ad. The field
 * cont holds the current index. next and prev step it with wraparound and swap the layout
 * background, and ok decodes the drawable at that same index, so all three rely on the same naming
 * scheme. The interstitial is loaded in onCreate and shown by whichever of next or prev first
 * finds it loaded.
 */
package doll.surprise.princess;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class TelaActivity extends Activity {
    RelativeLayout layout;
    /**
     * Index of the drawable on screen, kept in 1..43; it starts at 1 to match the w1 background
     * set in onCreate.
     */
    int cont=1;
    Resources res;
    int id;
    WallpaperManager myWallpaperManager;
    private InterstitialAd interstitial;
    /**
     * Set once the interstitial has been shown, so it appears at most once per activity instance.
     */
    boolean mostrado=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tela);

        interstitial=new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");
        AdRequest interRequest=new AdRequest.Builder().build();
        interstitial.loadAd(interRequest);

        AdView mAdView = findViewById(R.id.bannerAdT);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        layout=findViewById(R.id.relative);
        layout.setBackgroundResource(R.drawable.w1);

        myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        res=getResources();
}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    /**
     * Scales the current drawable to the display's width and height before setting it, so it fills
     * the screen whatever the source size; on IOException the confirmation toast is skipped.
     */
    public void ok(View view) {
        int id = res.getIdentifier("w" + cont, "drawable",getApplicationContext().getPackageName());
        Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), id);
        Display display = getWindowManager().getDefaultDisplay();
        Bitmap bitmapResized = Bitmap.createScaledBitmap(myBitmap,
                display.getWidth(),
                display.getHeight(),
                true);

        try {
            myWallpaperManager.setBitmap(bitmapResized);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        Toast.makeText(getApplicationContext(), "Wallpaper changed!", Toast.LENGTH_SHORT).show();
    }

    public void next(View view) {
        // If the ad has not finished loading, mostrado stays false and a later tap tries again.
        if(mostrado==false) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                mostrado=true;
            }
        }
        cont=cont+1;
        // Wraps forward: after w43 comes w1.
        if(cont==44){
            cont=1;
        }
        int id = res.getIdentifier("w" + cont, "drawable",getApplicationContext().getPackageName());
        layout.setBackgroundResource(id);
    }

    public void prev(View view) {
        if(mostrado==false) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                mostrado=true;
            }
        }
        cont=cont-1;
        // Wraps backward: before w1 comes w43.
        if(cont==0){
            cont=43;
        }
        id = res.getIdentifier("w" + cont, "drawable",getApplicationContext().getPackageName());
        layout.setBackgroundResource(id);
    }
}
