package com.mc.cpyr.module_phrase.db.dao

/** The phrase database's DAO, as its generated `_Impl` holds it. */
typealias PhraseDao = app.db.dao.RecordSource
