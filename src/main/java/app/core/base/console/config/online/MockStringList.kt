package app.core.base.console.config.online

import app.feed.config.LookupTable

/** The lookup table of the tools kit. */
class MockStringList : LookupTable()
