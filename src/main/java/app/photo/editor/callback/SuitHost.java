package app.photo.editor.callback;

/**
 * The editor that hosts the stickers; SuitSelectHolder stands for SuitSelectActivity.
 */
public interface SuitHost {
}
