package wifi.data

import app.data.repository.PageRepository

/** Holds the data repositories the home pages read and save through. */
class RepositoryHolder(val pageRepository: PageRepository)
