/*
 * Declares AppBaseStub, a StubBase subclass adding no members of its own.
 */
package app.base2

import app.stub.base.StubBase

class AppBaseStub : StubBase()
