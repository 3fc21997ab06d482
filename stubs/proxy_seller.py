"""Stand-in for the proxy seller's proxy list (GET /proxy/list).

Answers {"status": "success", "data": [proxy, ...]} from the proxies it holds, each with ip, port_socks,
login, password, status ("Active" or not) and date_end (yyyy-MM-dd). The seller's own panel is where an
account's proxies are bought; here PUT /proxy/list with a JSON array sets them.
"""
import threading

from common import JsonHandler, parse_json

PORT = 9306
_proxies = []
_lock = threading.Lock()


class Handler(JsonHandler):

    def do_route(self, method, path, query, body):
        if path != "/proxy/list":
            return 404, {"status": "error", "errors": ["not found"]}
        with _lock:
            if method == "PUT":
                _proxies[:] = parse_json(body) or []
            return 200, {"status": "success", "data": list(_proxies)}
