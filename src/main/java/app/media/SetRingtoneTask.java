package app.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.welvimex.musicmp3.App;

import java.io.File;

import app.StringDecoder;

public final class SetRingtoneTask implements Runnable {
    public final File file;
    public final String title;

    public SetRingtoneTask(File file, String title) {
        this.file = file;
        this.title = title;
    }

    @Override
    public void run() {
        try {
            String absolutePath = file.getPath();
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(absolutePath);

            final ContentResolver resolver = App.instance.getContentResolver();
            Cursor cursor = resolver.query(uri, null, StringDecoder.decode("ewciAgVZXA=="),
                    new String[]{absolutePath}, null);
            ContentValues values = new ContentValues();
            Uri ringtoneUri;

            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                // The file is already known to the media store: update its flags.
                String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("ewon")));
                values.put(StringDecoder.decode("TRAcBA0KBFAMLRM="), Boolean.TRUE);
                values.put(StringDecoder.decode("TRAcGAsQCkIKIBcQDQxK"), Boolean.FALSE);
                values.put(StringDecoder.decode("TRAcFwgFEUk="), Boolean.FALSE);
                values.put(StringDecoder.decode("TRAcGxEXCkc="), Boolean.FALSE);

                resolver.update(uri, values, StringDecoder.decode("ewciAgVZXA=="), new String[]{
                        absolutePath
                });
                ringtoneUri = ContentUris.withAppendedId(uri, Long.valueOf(id));
            } else {
                // Register the file with the media store.
                values.put(StringDecoder.decode("ewciAgU="), absolutePath);
                values.put(StringDecoder.decode("UAo3GgE="), this.title);
                values.put(StringDecoder.decode("SQouEzsQGlQG"), StringDecoder.decode("RRYnHwtLSQ=="));
                values.put(StringDecoder.decode("TRAcBA0KBFAMLRM="), Boolean.TRUE);
                values.put(StringDecoder.decode("TRAcGAsQCkIKIBcQDQxK"), Boolean.FALSE);
                values.put(StringDecoder.decode("TRAcFwgFEUk="), Boolean.FALSE);
                values.put(StringDecoder.decode("TRAcGxEXCkc="), Boolean.FALSE);

                ringtoneUri = resolver.insert(uri, values);
            }

            if (ringtoneUri != null) {
                RingtoneManager.setActualDefaultRingtoneUri(App.instance, RingtoneManager.TYPE_RINGTONE, ringtoneUri);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
