package app.config.online

import app.common.json.reflect.GenericTypeHolder

class SimpleMediaAdBinding : GenericTypeHolder<List<String>>()
