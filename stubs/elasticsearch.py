"""Stand-in for the Elasticsearch server (index tt_creator_data).

Keeps posted documents in memory per index and answers _search for the queries that
CreatorServiceImpl.search builds: bool (must, filter, should, must_not), wildcard, match_phrase, range,
term, terms and exists, with sort, from and size. Answers the product check of the 7.17 Java client.
"""
import fnmatch
import re
import threading

from common import JsonHandler, parse_json

PORT = 9200
_indices = {}
_lock = threading.Lock()


def _values(doc, field):
    value = doc
    for part in field.split("."):
        if not isinstance(value, dict) or part not in value:
            return []
        value = value[part]
    if value is None:
        return []
    return value if isinstance(value, list) else [value]


def _num(value):
    try:
        return float(value)
    except (TypeError, ValueError):
        return None


def _tokens(text):
    return re.findall(r"\w+", str(text).lower())


def _phrase(value, query):
    words, wanted = _tokens(value), _tokens(query)
    if not wanted:
        return True
    return any(words[i:i + len(wanted)] == wanted for i in range(len(words) - len(wanted) + 1))


def _same(value, wanted):
    if isinstance(value, (int, float)) or isinstance(wanted, (int, float)):
        a, b = _num(value), _num(wanted)
        return a is not None and a == b
    return str(value) == str(wanted)


def _in_range(value, spec):
    v = _num(value)
    if v is None:
        return False
    lower, upper = spec.get("from", spec.get("gte", spec.get("gt"))), spec.get("to", spec.get("lte", spec.get("lt")))
    include_lower = spec.get("include_lower", "gt" not in spec)
    include_upper = spec.get("include_upper", "lt" not in spec)
    if lower is not None and (v < _num(lower) or (v == _num(lower) and not include_lower)):
        return False
    if upper is not None and (v > _num(upper) or (v == _num(upper) and not include_upper)):
        return False
    return True


def _single(spec, key):
    field, value = next((k, v) for k, v in spec.items() if k != "boost")
    return field, value.get(key) if isinstance(value, dict) else value


def matches(doc, query):
    if not query:
        return True
    kind, spec = next(iter(query.items()))
    if kind == "match_all":
        return True
    if kind == "bool":
        clauses = lambda name: spec.get(name) if isinstance(spec.get(name), list) else ([spec[name]] if name in spec else [])
        if not all(matches(doc, q) for q in clauses("must") + clauses("filter")):
            return False
        if any(matches(doc, q) for q in clauses("must_not")):
            return False
        should = clauses("should")
        minimum = int(spec.get("minimum_should_match") or (0 if clauses("must") or clauses("filter") else 1 if should else 0))
        return sum(matches(doc, q) for q in should) >= minimum
    if kind == "wildcard":
        field, pattern = _single(spec, "wildcard")
        return any(fnmatch.fnmatchcase(str(v), pattern) for v in _values(doc, field))
    if kind == "match_phrase":
        field, text = _single(spec, "query")
        return any(_phrase(v, text) for v in _values(doc, field))
    if kind == "term":
        field, wanted = _single(spec, "value")
        return any(_same(v, wanted) for v in _values(doc, field))
    if kind == "terms":
        field, wanted = next((k, v) for k, v in spec.items() if k != "boost")
        return any(_same(v, w) for v in _values(doc, field) for w in wanted)
    if kind == "range":
        field, bounds = next((k, v) for k, v in spec.items() if k != "boost")
        return any(_in_range(v, bounds) for v in _values(doc, field))
    if kind == "exists":
        return any(v != "" for v in _values(doc, spec["field"]))
    raise ValueError("query not supported by the stand-in: " + kind)


def _sorted(hits, sorts):
    for sort in reversed(sorts or []):
        if isinstance(sort, str):
            field, order = sort, "asc"
        else:
            field, opts = next(iter(sort.items()))
            order = opts.get("order", "asc") if isinstance(opts, dict) else opts
        present = [h for h in hits if _values(h[1], field)]
        missing = [h for h in hits if not _values(h[1], field)]

        def key(h):
            v = _values(h[1], field)[0]
            n = _num(v)
            return (0, n, "") if n is not None else (1, 0, str(v))
        hits = sorted(present, key=key, reverse=(order == "desc")) + missing
    return hits


def search(index, request):
    request = request or {}
    with _lock:
        docs = list(_indices.get(index, {}).items())
    hits = _sorted([d for d in docs if matches(d[1], request.get("query"))], request.get("sort"))
    start, size = int(request.get("from", 0) or 0), int(request.get("size", 10) if request.get("size") is not None else 10)
    page = hits[start:start + size]
    return {
        "took": 1, "timed_out": False,
        "_shards": {"total": 1, "successful": 1, "skipped": 0, "failed": 0},
        "hits": {
            "total": {"value": len(hits), "relation": "eq"}, "max_score": None,
            "hits": [{"_index": index, "_type": "_doc", "_id": i, "_score": None, "_source": d} for i, d in page],
        },
    }


class Handler(JsonHandler):
    HEADERS = {"X-Elastic-Product": "Elasticsearch"}

    def do_route(self, method, path, query, body):
        parts = [p for p in path.split("/") if p]
        if not parts:
            return 200, {"name": "stand-in", "cluster_name": "stand-in", "cluster_uuid": "stand-in", "tagline": "You Know, for Search",
                         "version": {"number": "7.17.15", "build_flavor": "default", "build_type": "tar", "build_hash": "stand-in",
                                     "build_date": "2023-11-10T22:03:46.987399016Z", "build_snapshot": False,
                                     "minimum_wire_compatibility_version": "6.8.0",
                                     "minimum_index_compatibility_version": "6.0.0", "lucene_version": "8.11.1"}}
        index = parts[0]
        if len(parts) >= 2 and parts[1] == "_search":
            return 200, search(index, parse_json(body))
        if len(parts) >= 2 and parts[1] in ("_doc", "_create") and method in ("PUT", "POST"):
            with _lock:
                docs = _indices.setdefault(index, {})
                doc_id = parts[2] if len(parts) > 2 else str(len(docs) + 1)
                result = "updated" if doc_id in docs else "created"
                docs[doc_id] = parse_json(body)
            return (200 if result == "updated" else 201), {
                "_index": index, "_type": "_doc", "_id": doc_id, "_version": 1, "result": result,
                "_shards": {"total": 1, "successful": 1, "failed": 0}, "_seq_no": 0, "_primary_term": 1}
        if len(parts) >= 2 and parts[1] == "_refresh":
            return 200, {"_shards": {"total": 1, "successful": 1, "failed": 0}}
        if len(parts) == 1 and method == "DELETE":
            with _lock:
                _indices.pop(index, None)
            return 200, {"acknowledged": True}
        if len(parts) == 1 and method in ("PUT", "HEAD"):
            with _lock:
                exists = index in _indices
                if method == "PUT":
                    _indices.setdefault(index, {})
            return (200 if method == "PUT" or exists else 404), {"acknowledged": True, "index": index}
        return 404, {"error": "not supported by the stand-in: " + method + " " + path}
