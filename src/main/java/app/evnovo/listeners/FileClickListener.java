package app.evnovo.listeners;

import android.view.View;

import com.mivimex.seleven.logic.pojo.ModFile;

/**
 * Forwards the file it was built with to its callback on every click; it holds no other state.
 */
public final class FileClickListener implements View.OnClickListener {
    public final j.n.b.l_2 callback;
    public final ModFile file;

    public FileClickListener(j.n.b.l_2 callback, ModFile modFile) {
        this.callback = callback;
        this.file = modFile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        j.n.b.l_2 callback = this.callback;
        ModFile modFile = this.file;
        callback.d(modFile);
    }
}
