/*
 * Stand-in server (stubs/): the online consultation's api codes (HT002xxx).
 */
package stubs.server;

final class OnlineApis {

	private OnlineApis() {
	}

	static void register(StubServer server) {
		server.register("HT002001", (params, files) -> StubServer.page(server.seedList("faculties"), params));
	}
}
