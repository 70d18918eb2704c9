/*
 * Shared static settings plus helpers for two jobs: restoring the lb.db database from zipped
 * bytes, and loading a background image into an AppCompatImageView. restoreDatabase first removes
 * the current database through deleteDatabase, which checks databaseExists, and then extracts the
 * zip to dataDir/databases/lb.db. setBackground chooses between a drawable gradient and a bundled
 * asset image. Both loaders record the chosen index in the static backgroundIndex.
 */
package app.memory.util;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnonia.beenlovememory.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.zip.ZipInputStream;

public abstract class BackgroundHelper {
    public static final String cdnPrefix = "cdn.";
    public static String pathPrefix = "";
    public static final String articlesFolder = "articles";

    public static final String BACKGROUND_PATH_NAME = "backgrounds";
    public static final String BACKGROUND_FILE_PREFIX = "bg";
    public static final String QUOTES_SECTION = "quotes";
    public static final String IMAGE_EXT = ".jpg";

    public static String quotesCategory = QUOTES_SECTION;

    public static String spacesUrl = androidx.activity.f_2.w("https://bucket.", "cdn-storage", ".example/");
    public static String spacesBaseUrl = androidx.activity.f_2.w("https://bucket.", "cdn-storage", ".example/");

    public static boolean databaseLoaded = false;
    public static final String DB_DIRECTORY = "databases";

    public static int maxItems = 10;

    /**
     * Last background index applied: setAssetBackground writes it on every call, and
     * setGradientBackground writes it only when it picks a random index.
     */
    public static int backgroundIndex = 1;

    //ADS
    public static boolean unsplashEnabled = false;
    public static boolean pixabayEnabled = false;
    public static boolean inAppReviewEnabled = false;
    public static boolean randomServerEnabled = false;
    public static  boolean randomNotificationServerEnabled = false;
    public static  boolean cdnEnabled = false;
    // The user's plain-background setting (key_Plain_BG), read on every resume of MainActivity.
    public static boolean plainBackground = false;

    public static String articleDashboardBounds = "1@300";

    public static int maxContentRating = 12;
    public static int counter = 0;


    public static final String[] fontFiles = {
            "aleo.otf",
            "raleway.ttf",
            "antonio.ttf",
            "appletea.ttf",
            "helvetican.ttf",
            "azoft.ttf",
            "bebas.otf",
            "blenda.otf",
            "comfortaa.ttf",
            "crimson.ttf",
            "cunia.ttf",
            "dancingscript.otf",
            "dephion.otf",
            "graduate.ttf",
            "greatvibes.ttf",
            "helvetican.ttf",
            "jamesstroker.ttf",
            "kavon_font.ttf",
            "limerock.ttf",
            "lusia.ttf",
            "merriweathersans.otf",
            "ontel.ttf",
            "oswald.ttf",
            "platnomor.ttf",
            "sansation.ttf",
            "scada.ttf",
            "spartanmb.otf",
            "trocchi.otf",
            "yesteryear.ttf",

    };

    /**
     * Returns true only when the zip held at least one entry and every read, write and close
     * succeeded; null bytes return false without touching the database. The current database is
     * deleted before extraction, so a failed or empty archive leaves no lb.db behind.
     */
    public static boolean restoreDatabase(Context context, byte[] bytes) {
        boolean success = false;

        if (bytes != null) {
            try {

                deleteDatabase(context);

                final int BUFFER = 2048;
                InputStream is = null;
                ZipInputStream zis;
                try {
                    is = new ByteArrayInputStream(bytes);
                    zis = new ZipInputStream(new BufferedInputStream(is));
                } catch (Exception e) {
                    AppUtils.logException(e);
                    // Error is not an Exception, so this escapes the outer catch below and reaches
                    // the caller instead of returning false.
                    throw new Error("Failed to read bytes++++");
                }
                String parentFolder = context.getApplicationInfo().dataDir + "/" + DB_DIRECTORY + "/";
                String destinationPath = parentFolder + "lb.db";
                boolean extracted = true;
                boolean found = false;

                try {
                    int count;
                    byte[] buffer = new byte[BUFFER];
                    // every entry is extracted to the same database file
                    while (zis.getNextEntry() != null) {
                        found = true;
                        // Opening the file truncates it, so when the archive has several entries
                        // only the last one's bytes remain.
                        FileOutputStream fout = new FileOutputStream(destinationPath);
                        try {
                            // read returns -1 at the end of the current entry, which ends this
                            // loop before closeEntry moves on to the next entry.
                            while ((count = zis.read(buffer)) > 0) {
                                fout.write(buffer, 0, count);
                            }
                            zis.closeEntry();
                        } catch (Exception e) {
                            AppUtils.logException(e);
                            extracted = false;
                        } finally {
                            fout.close();
                        }
                    }

                } catch (Exception e) {
                    AppUtils.logException(e);
                    extracted = false;
                } finally {
                    try {
                        is.close();
                        zis.close();
                        // Set only after both streams close; if a close throws, success stays
                        // false.
                        success = extracted && found;
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }

        }

        return success;
    }


    /**
     * Deletes lb.db only if databaseExists reports the file. Any exception is logged and
     * swallowed, so callers get no failure signal.
     */
    public static void deleteDatabase(Context context) {
        try {
            String parentFolder = context.getApplicationInfo().dataDir + "/" + DB_DIRECTORY + "/";
            String databasePath = parentFolder + "lb.db";
            if (databaseExists(context)) {
                context.deleteDatabase(databasePath);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Checks the same dataDir/databases/lb.db path that restoreDatabase writes, and returns false
     * if the lookup throws.
     */
    public static boolean databaseExists(Context context) {
        boolean exists = false;
        try {
            String parentFolder = context.getApplicationInfo().dataDir + "/" + DB_DIRECTORY + "/";
            String databasePath = parentFolder + "lb.db";
            File dbFile = new File(databasePath);
            exists = dbFile.exists();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return exists;
    }

    /**
     * Dispatches to setGradientBackground when useCloudImages is true and to setAssetBackground
     * otherwise, returning the index actually used; a null view or an escaped exception yields 1.
     */
    public static int setBackground(Context context, AppCompatImageView imageView, int index, boolean useCloudImages) {
        if (imageView != null) {
            try {
                if (useCloudImages) {
                    return setGradientBackground(context, imageView, index);
                }
                return setAssetBackground(context, imageView, index);
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
        return 1;
    }

    /**
     * Indexes -1, 0, 1 and anything above 33 are replaced by a random value from 2 to 33, because
     * nextInt(32) gives 0..31 and 2 is added. For example, 40 becomes some value in 2..33, while 7
     * stays 7 and loads backgrounds/bg7.jpg.
     */
    public static int setAssetBackground(Context context, AppCompatImageView imageView, int index) {
        try {
            Random rand = new Random();
            if (index == -1 || index == 0 || index == 1 || index > 33) {
                index = rand.nextInt(32) + 2;
            }
            backgroundIndex = index;

            com.bumptech.glide.o_2 o = com.bumptech.glide.b_2.b(context).b(context);

            String resourcePath = BACKGROUND_PATH_NAME + "/" + BACKGROUND_FILE_PREFIX + index + IMAGE_EXT;


            Uri uri = Uri.parse("file:///android_asset/" + resourcePath);

            ((com.bumptech.glide.m_2) o.r(uri)
                    .i(R.drawable.bg)).N(imageView);


        } catch (Exception e) {
            // On failure the view falls back to the R.drawable.bg resource; the returned index is
            // still the one chosen above.
            imageView.setBackgroundResource(R.drawable.bg);

            AppUtils.logException(e);
        }
        return index;
    }

    /**
     * Indexes -1, 0 and anything above 16 become a random 1..16. The drawable is found by name, so
     * index 4 resolves background_gradient4. A valid caller index is used as given and leaves
     * backgroundIndex unchanged.
     */
    public static int setGradientBackground(Context context, AppCompatImageView imageView, int index) {
        try {
            Random rand = new Random();
            if (index == -1 || index == 0 || index > 16) {
                index = rand.nextInt(16) + 1;
                backgroundIndex = index;
            }


            // getIdentifier returns 0 when no drawable of that name exists.
            int backgroundId = context.getResources().getIdentifier("background_gradient" + index, "drawable", context.getPackageName());

            ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.b(context).b((context))
                    .t(backgroundId).i(R.drawable.bg)).N(imageView);

        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return index;
    }
}
