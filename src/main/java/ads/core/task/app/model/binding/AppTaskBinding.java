package ads.core.task.app.model.binding;

import android.content.Context;

/** The host a feed page's loader and ad templates work in: the context it runs in (null once detached). */
public interface AppTaskBinding {
    Context getContext();
}
