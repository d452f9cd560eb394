package ads.ui.templates

class ClearFieldTask(val owner: NewsFeedTabFragment) : ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0OOOoo {
    override fun run() { owner.disposable = null }
}
