package ads.ui.templates

/**
 * 为接口实现提供一个父类
 */
abstract class TabAdapterBase() : OwnerCallback {}
