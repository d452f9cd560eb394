package app.flow

/** Where an ad component keeps its state ([Storage]: its keys) and reads its settings ([ConfigSource]). */
interface AdDataSource {
    interface Storage

    interface ConfigSource
}
