/*
 * Passes the ModFile fixed at construction to the callback on each click; the untyped Function1's
 * return value is discarded.
 */
package app.evnovo.listeners;

import android.view.View;

import com.mivimex.seleven.logic.pojo.ModFile;

import kotlin.jvm.functions.Function1;

public final class FileClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final ModFile file;

    public FileClickListener(Function1 callback, ModFile modFile) {
        this.callback = callback;
        this.file = modFile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        callback.invoke(file);
    }
}
