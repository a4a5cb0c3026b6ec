#!/usr/bin/env python3
"""Stand-in for the show's servers, which cannot be reached here: the Q&A web service
(qanda-server.example and qanda.example, /mobile/*.php) and the Spreaker API (api.spreaker.com,
/user/ID/episodes). It answers on 127.0.0.1 (port 80 unless a second argument says otherwise) from
the JSON data file given as its first argument, read anew for every request, and filters it as the
real services would. Parameters are read from the query string and from a form body alike.

    python3 stubs/qanda_server.py stubs/qanda_data.json [port]
"""
import json
import re
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit


def search(data, params):
    term = params.get('searchterm', '').strip().lower()
    if params.get('exactsearch', 'true') == 'true':
        matches = [q for q in data['questions'] if term and term in q['question'].lower()]
    else:
        words = set(term.split())
        matches = [q for q in data['questions']
                   if words & set(re.findall(r"[\w']+", q['question'].lower()))]
    return listed(matches)


def my_questions(data, params):
    email = params.get('email', '').strip().lower()
    return listed([q for q in data['questions'] if email and q['email'].lower() == email])


def listed(questions):
    return answers([{'qid': q['qid'], 'question': q['question']} for q in questions])


def sessions(data, params):
    return answers([{'name': s['name'], 'audiofile': s['audiofile']} for s in data['sessions']])


def single_answer(data, params):
    found = [{'qid': q['qid'], 'question': q['question'], 'answer_url': q['answer_url']}
             for q in data['questions'] if q['qid'] == params.get('qid')]
    return answers(found, 'answer')


def answers(rows, key='answers'):
    return {'success': 1, key: rows} if rows else {'success': 0, 'message': 'Nothing found'}


def episodes(data, user_id):
    mine = [e for e in data['episodes'] if e['user_id'] == user_id]
    mine.sort(key=lambda e: e['published_at'], reverse=True)
    return {'response': {'pager': {'results': [
        {'episode_id': e['episode_id'], 'type': e['type'], 'title': e['title'],
         'published_at': e['published_at']} for e in mine]}}}


ROUTES = {
    '/mobile/get_questions.php': search,
    '/mobile/get_my_questions.php': my_questions,
    '/mobile/get_sessions.php': sessions,
    '/mobile/get_single_answer.php': single_answer,
}


class Handler(BaseHTTPRequestHandler):
    def answer(self, body):
        url = urlsplit(self.path)
        params = {k: v[0] for k, v in parse_qs(url.query).items()}
        params.update({k: v[0] for k, v in parse_qs(body).items()})
        with open(sys.argv[1], encoding='utf-8') as f:
            data = json.load(f)
        user = re.fullmatch(r'/user/(\d+)/episodes', url.path)
        if url.path in ROUTES:
            reply = ROUTES[url.path](data, params)
        elif user:
            reply = episodes(data, int(user.group(1)))
        else:
            self.send_error(404)
            return
        out = json.dumps(reply).encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    def do_GET(self):
        self.answer('')

    def do_POST(self):
        length = int(self.headers.get('Content-Length') or 0)
        self.answer(self.rfile.read(length).decode('utf-8'))


if __name__ == '__main__':
    port = int(sys.argv[2]) if len(sys.argv) > 2 else 80
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
