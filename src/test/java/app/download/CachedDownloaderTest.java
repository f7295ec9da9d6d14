package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.downloader.Progress;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.dialog.ZipUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CachedDownloaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aProgramPackIsDownloadedAndUnzippedUnderTheNamesTheSessionsPlay() throws Exception {
        Uri url = FirebaseStorage.getInstance().getReferenceFromUrl("gs://app-bucket.example/stress-en.zip")
                .getDownloadUrl().getResult();
        File audioDir = folder.getRoot();
        List<String> events = new ArrayList<>();
        new CachedDownloader(url.toString(), audioDir + "/Stress", "Stress.zip", new DownloadListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onProgress(int downloadId) {
                events.add("id");
            }

            @Override
            public void onFailure(Progress progress) {
                if (progress.currentBytes == progress.totalBytes) {
                    events.add("all bytes");
                }
            }

            @Override
            public void onFinished(String path) {
                events.add("finished");
            }
        });
        for (long end = System.currentTimeMillis() + 10000; !events.contains("finished") && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("id", "start", "all bytes", "finished"), events);

        File programFolder = new File(audioDir, "Stress/Stress-en");
        ZipUtils.unzip(new File(audioDir, "Stress/Stress.zip"), programFolder);
        assertTrue(new File(programFolder, "Chronic Stress/cs-welcome-1.mp3").isFile());
        assertTrue(new File(programFolder, "Chronic Stress/cs-interruption-10.mp3").isFile());
    }
}
