package app.ad.gate

// --- Task Interface ---

interface AdTask { fun execute() }
