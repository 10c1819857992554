package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/** A DocumentFile under the short names the export uses: j = fromTreeUri, g = createFile, c = its uri. */
public final class m_2 {
    public final DocumentFile file;
    public final Object c;

    public m_2(DocumentFile file) {
        this.file = file;
        this.c = file.getUri();
    }

    public static m_2 j(Context context, Uri treeUri) {
        DocumentFile file = DocumentFile.fromTreeUri(context, treeUri);
        return file == null ? null : new m_2(file);
    }

    public m_2 g(String mimeType, String displayName) {
        DocumentFile created = file.createFile(mimeType, displayName);
        return created == null ? null : new m_2(created);
    }
}
