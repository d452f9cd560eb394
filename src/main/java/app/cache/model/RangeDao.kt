package app.cache.model

/** The battery-scene range DAO under the name its database hands it out by (a Java class implements it). */
interface RangeDao : BaseAdAdapter
