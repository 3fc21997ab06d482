"""Stand-in for the 17track API (track/v2.2/register and track/v2.2/gettrackinfo).

register remembers the waybill numbers it is sent; gettrackinfo answers each registered number with its
latest status and rejects numbers that were never registered. A carrier's scan is what moves a number on:
POST /stub/scan {"number": ..., "status": ...} records one (a registered number starts at NotFound).
"""
import threading

from common import JsonHandler, parse_json

PORT = 9303
_numbers = {}
_lock = threading.Lock()


def _rejected(number, message):
    return {"number": number, "error": {"code": -18019902, "message": message}}


class Handler(JsonHandler):

    def do_route(self, method, path, query, body):
        if self.headers.get("17token") is None and path.startswith("/track/"):
            return 200, {"code": -18010002, "data": {"errors": [{"code": -18010002, "message": "missing 17token"}]}}
        items = parse_json(body) or []
        if path.endswith("/register"):
            accepted, rejected = [], []
            with _lock:
                for item in items:
                    number = str(item.get("number") or "").strip()
                    if not number:
                        rejected.append(_rejected(number, "The number is empty."))
                    elif number in _numbers:
                        rejected.append(_rejected(number, "The number is already registered."))
                    else:
                        _numbers[number] = "NotFound"
                        accepted.append({"number": number, "carrier": 0})
            return 200, {"code": 0, "data": {"accepted": accepted, "rejected": rejected}}
        if path.endswith("/gettrackinfo"):
            accepted, rejected = [], []
            with _lock:
                for item in items:
                    number = str(item.get("number") or "")
                    if number in _numbers:
                        accepted.append({"number": number, "carrier": 0,
                                         "track_info": {"latest_status": {"status": _numbers[number], "sub_status": ""}}})
                    else:
                        rejected.append(_rejected(number, "The number is not registered."))
            return 200, {"code": 0, "data": {"accepted": accepted, "rejected": rejected, "errors": []}}
        if path == "/stub/scan" and method == "POST":
            scan = parse_json(body)
            with _lock:
                if scan["number"] not in _numbers:
                    return 404, {"error": "not registered"}
                _numbers[scan["number"]] = scan["status"]
            return 200, {"number": scan["number"], "status": scan["status"]}
        return 404, {"error": "not found"}
