package app.scenes.ads.ui.templates.databinding

/** The popup scene page's binding (layout nf_fragment_scenes) under the name its ad-status listener uses. */
typealias SceneFragmentBinding = app.scene.popup.module.res.databinding.NfFragmentScenesBinding
